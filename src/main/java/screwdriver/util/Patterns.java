package screwdriver.util;

import java.util.regex.Pattern;

public final class Patterns {

    private Patterns() {
    }

    /**
     * An http or https address: host, optional port, then an optional path, query and fragment of
     * ASCII URL characters only. Korean text written right after a link therefore ends it, and a
     * closing '.', ',', '!', '?', ':', ';' or ')' is left out, so "http://a.com/b에서" and
     * "(http://a.com/b)." both give http://a.com/b. Addresses without a scheme are not matched,
     * because the app's web screens need one to load the page.
     */
    public static final Pattern WEB_URL = Pattern.compile(
            "(?i)\\bhttps?://"
                    + "[a-z0-9](?:[a-z0-9-]*[a-z0-9])?(?:\\.[a-z0-9](?:[a-z0-9-]*[a-z0-9])?)*"
                    + "(?::\\d{1,5})?"
                    + "(?:[/?#](?:[a-z0-9\\-._~/?#\\[\\]@!$&'()*+,;=:%]*[a-z0-9\\-_~/#\\[\\]@$&'*+=%])?)?");
}
