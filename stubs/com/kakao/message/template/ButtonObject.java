// Stand-in for Kakao message templates: a titled button with its link.
package com.kakao.message.template;

public final class ButtonObject {
    private final String title;
    private final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }
}
