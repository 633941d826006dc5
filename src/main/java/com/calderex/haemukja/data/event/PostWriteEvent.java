package com.calderex.haemukja.data.event;

/**
 * Posted after a story post is written or edited, so lists showing it reload.
 */
public class PostWriteEvent {
}
