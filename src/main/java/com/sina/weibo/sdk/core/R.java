package com.sina.weibo.sdk.core;

public final class R
{
    @SuppressWarnings("unused")
    private R()
    {
    }
}
