// Stand-in for Minecraft 1.20.1: text that is visited piece by piece with its style.
package net.minecraft.network.chat;

import java.util.Optional;

public interface FormattedText {
    FormattedText f_130760_ = new FormattedText() {
        @Override
        public <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style style) {
            return Optional.empty();
        }
    };

    <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style style);

    default String getString() {
        StringBuilder out = new StringBuilder();
        m_7451_((style, text) -> {
            out.append(text);
            return Optional.empty();
        }, Style.f_131099_);
        return out.toString();
    }

    interface StyledContentConsumer<T> {
        Optional<T> m_7164_(Style style, String text);
    }
}
