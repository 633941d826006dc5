// Stand-in for Facebook share: the photo content type, asked about by ShareDialog.canShow only.
package com.facebook.share.model;

public final class SharePhotoContent {
    private SharePhotoContent() {
    }
}
