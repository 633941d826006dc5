// Stand-in for Kakao message templates: a product message with content, price details and buttons.
package com.kakao.message.template;

import java.util.ArrayList;
import java.util.List;

/**
 * build copies the buttons, so ones added to the builder afterwards leave a built template
 * unchanged.
 */
public final class CommerceTemplate extends TemplateParams {
    private final ContentObject content;
    private final CommerceDetailObject commerce;
    private final List<ButtonObject> buttons;

    private CommerceTemplate(Builder builder) {
        content = builder.content;
        commerce = builder.commerce;
        buttons = new ArrayList<>(builder.buttons);
    }

    public static Builder newBuilder(ContentObject content, CommerceDetailObject commerce) {
        return new Builder(content, commerce);
    }

    public static final class Builder {
        private final ContentObject content;
        private final CommerceDetailObject commerce;
        private final List<ButtonObject> buttons = new ArrayList<>();

        private Builder(ContentObject content, CommerceDetailObject commerce) {
            this.content = content;
            this.commerce = commerce;
        }

        public Builder addButton(ButtonObject button) {
            buttons.add(button);
            return this;
        }

        public CommerceTemplate build() {
            return new CommerceTemplate(this);
        }
    }
}
