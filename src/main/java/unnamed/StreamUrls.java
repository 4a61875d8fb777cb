/*
 * Helpers for stream links with the SRT, RTMP, RTMPS and RTSP schemes. They parse the trimmed
 * string with Android Uri and treat a parse failure as no Uri. From that they derive a display
 * label, the host, a default port, an upper-case scheme, a link found in free text, validation
 * messages and an SRT streamid hint. Each method parses on its own, and only validateLink reads
 * the shared SCHEMES set.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StreamUrls {
    /**
     * Lower-case scheme names; validateLink lower-cases the link's scheme before looking it up
     * here.
     */
    public static final Set SCHEMES = SetUtils.setOf(new String[]{"srt", "rtmp", "rtmps", "rtsp"});

    public static final String describe(String url) {
        Object parsed;
        final Uri uri;
        String schemeLabel;
        String host;
        String portStr;
        final String scheme;

        // A null url throws NullPointerException here, before any parsing.
        url.getClass();
        // A failed parse is kept as a FailureResult and treated as "no Uri".
        try {
            parsed = Uri.parse(StringUtils.trim((CharSequence) url).toString());
        } catch (Throwable e) {
            parsed = new FailureResult(e);
        }
        uri = (Uri) (parsed instanceof FailureResult ? null : parsed);

        if (uri == null) {
            // When no Uri is produced, the original untrimmed text is returned as the label.
            return url;
        }

        scheme = uri.getScheme();
        if (scheme != null) {
            schemeLabel = scheme.toUpperCase(Locale.ROOT);
            schemeLabel.getClass();
        } else {
            schemeLabel = "?";
        }

        // getPort is -1 when the link has no port, so only an explicit port adds a suffix.
        if (uri.getPort() > 0) {
            portStr = Mixer.portSuffix(uri.getPort(), ":");
        } else {
            portStr = "";
        }

        host = uri.getHost();
        return new StringBuilder(schemeLabel).append(" • ").append(host).append(portStr).toString();
    }

    public static final String extractUrl(String text) {
        final String trimmed;
        final String orig;
        final String str;
        final Pattern regex;
        final Matcher matcher;
        final MatchHolder matchResult;

        // Null or blank text returns null before the pattern is compiled.
        if ((text == null) || StringUtils.isBlank(text)) {
            return null;
        }

        // Case-insensitive: a supported scheme at a word boundary, then "://" and every following
        // non-whitespace character; rtmps? covers both rtmp and rtmps.
        regex = Pattern.compile("(?i)\\b(srt|rtmps?|rtsp)://\\S+");
        regex.getClass();
        matcher = regex.matcher(text);
        matcher.getClass();

        // Only the first match in the text is used.
        if (!matcher.find(0)) {
            matchResult = null;
        } else {
            matchResult = new MatchHolder(matcher, text);
        }

        if (matchResult == null) {
            return null;
        }

        trimmed = ((Matcher) matchResult.matcher).group();
        trimmed.getClass();
        str = trimmed;

        // Because \S+ also takes in punctuation that ends a sentence or closes a bracket, the
        // characters . , ) " and ' are trimmed from the end of the match.
        orig = StringUtils.trimTrailing(str, new char[]{'.', ',', ')', '"', '\''});

        return orig;
    }

    public static final String getHost2(String url) {
        Object host;

        url.getClass();

        try {
            host = Uri.parse(StringUtils.trim((CharSequence) url).toString()).getHost();
        } catch (Throwable e) {
            host = new FailureResult(e);
        }

        // Null is returned both on a parse failure and when the Uri has no host, as for an opaque
        // string like "rtmp:abc".
        return (String) (host instanceof FailureResult ? null : host);
    }

    /**
     * The host when it is a multicast IP literal (224.0.0.0/4 or ff00::/8), otherwise null. Names
     * are not resolved.
     */
    public static final String multicastAddress(String url) {
        String host = getHost2(url);
        if (host == null) {
            return null;
        }
        // Surrounding brackets are removed first, so "[ff02::1]" is checked as "ff02::1".
        String h = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
        // Any colon marks an IPv6 literal, and only an "ff" prefix, compared case-insensitively,
        // counts as multicast.
        if (h.indexOf(':') >= 0) {
            return h.toLowerCase(Locale.ROOT).startsWith("ff") ? h : null;
        }
        // Anything that is not four dot-separated groups of one to three digits returns null here.
        if (!h.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return null;
        }
        int first = Integer.parseInt(h.substring(0, h.indexOf('.')));
        return first >= 224 && first <= 239 ? h : null;
    }

    public static final int getDefaultPort(String url) {
        Object parsed;
        final Uri uri;
        final String scheme2;
        String lower;

        try {
            parsed = Uri.parse(StringUtils.trim((CharSequence) url).toString());
        } catch (Throwable e) {
            parsed = new FailureResult(e);
        }
        uri = (Uri) (parsed instanceof FailureResult ? null : parsed);

        // -1 means no Uri, no scheme or an unrecognised scheme.
        if (uri == null) {
            return -1;
        }

        if (uri.getPort() > 0) {
            return uri.getPort();
        }

        scheme2 = uri.getScheme();
        if (scheme2 != null) {
            lower = scheme2.toLowerCase(Locale.ROOT);
            lower.getClass();
        } else {
            lower = null;
        }

        if (lower == null) {
            return -1;
        }

        switch (lower) {
            case "rtmps":
                return 443;
            case "srt":
                return 8890;
            case "rtsp":
                return 554;
            case "rtmp":
                return 1935;
            default:
                return -1;
        }
    }

    public static final String getScheme2(String url) {
        Object result;
        String scheme;
        String nonNull;

        url.getClass();

        // The upper-casing is inside the try, so a failure there also ends in the "?" result.
        try {
            scheme = Uri.parse(StringUtils.trim((CharSequence) url).toString()).getScheme();
            if (scheme != null) {
                nonNull = scheme.toUpperCase(Locale.ROOT);
                nonNull.getClass();
            } else {
                nonNull = null;
            }
            result = nonNull;
        } catch (Throwable e) {
            result = new FailureResult(e);
        }

        nonNull = (String) (result instanceof FailureResult ? null : result);

        // A missing scheme and a parse failure both give "?", the same placeholder describe uses.
        if (nonNull == null) {
            return "?";
        }
        return nonNull;
    }

    public static final String validateLink(String url) {
        url.getClass();

        // Returns null when the link passes every check; otherwise it returns the message of the
        // first check that fails, so at most one problem is reported per call.
        final String trimmed = StringUtils.trim((CharSequence) url).toString();

            // Whitespace-only input is caught here, because trimming leaves it empty.
            if (trimmed.length() == 0) {
                return "Link server masih kosong";
            }

        Object parsed;
        final Uri uri;
        final String scheme;
        final String s;
        String host;
        String qp;
        String path;

        try {
            parsed = Uri.parse(trimmed);
        } catch (Throwable e) {
            parsed = new FailureResult(e);
        }
        uri = (Uri) (parsed instanceof FailureResult ? null : parsed);

        if (uri == null) {
            return "Link tidak valid";
        }

        scheme = uri.getScheme();
        if (scheme != null) {
            s = scheme.toLowerCase(Locale.ROOT);
            s.getClass();
        } else {
            s = null;
        }

        if (!IterableUtils.contains(SCHEMES, s)) {
            return "Harus diawali srt://, rtmp://, rtmps:// atau rtsp://";
        }

        host = uri.getHost();
        if (host == null || StringUtils.isBlank(host)) {
            return "Host server tidak ada di link";
        }

        if (KotlinChecks.areEqual(s, "srt")) {
            qp = uri.getQueryParameter("streamid");
            if (qp == null) {
                path = uri.getPath();
                if (path != null) {
                    // Strip leading and trailing '/' from the path.
                    char[] slash = new char[]{'/'};
                    int start = 0;
                    int end = path.length() - 1;
                    boolean startFound = false;
                    // A single loop first moves start past leading slashes, then moves end back
                    // past trailing ones. For "//a/b/", start stops at 2 and end at 4, giving
                    // "a/b"; a path of only slashes leaves start past end and gives "".
                    while (start <= end) {
                        boolean isSlash = ArrayUtils.contains(slash, path.charAt(!startFound ? start : end));
                        if (!startFound) {
                            if (!isSlash) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isSlash) {
                            break;
                        }
                        end--;
                    }
                    qp = path.subSequence(start, end + 1).toString();
                } else {
                    qp = null;
                }
            }
            // A blank streamid, or a path that is empty once its slashes are stripped, is rejected
            // in the same way as a missing one.
            if (qp == null || StringUtils.isBlank(qp)) {
                return "Link SRT butuh streamid, contoh ?streamid=publish:xxxx";
            }
        } else {
            final String path2;
            path2 = uri.getPath();
            if (path2 == null || StringUtils.isBlank(path2) || KotlinChecks.areEqual(uri.getPath(), "/")) {
                return Mixer.concat("Link ", s, " butuh path / stream key");
            }
        }

        return null;
    }

    public static final String checkSrtStreamId(String url) {
        Object parsed;
        final Uri uri;
        final String streamId;
        final String scheme;
        final String s;

        url.getClass();

        try {
            parsed = Uri.parse(StringUtils.trim((CharSequence) url).toString());
        } catch (Throwable e) {
            parsed = new FailureResult(e);
        }
        uri = (Uri) (parsed instanceof FailureResult ? null : parsed);

        // A hint is returned only for an srt link whose streamid has no colon; every other case
        // gives null.
        if (uri == null) {
            return null;
        }

        scheme = uri.getScheme();
        if (scheme != null) {
            s = scheme.toLowerCase(Locale.ROOT);
            s.getClass();
        } else {
            s = null;
        }

        if (!KotlinChecks.areEqual(s, "srt")) {
            return null;
        }

        streamId = uri.getQueryParameter("streamid");
        if (streamId == null) {
            return null;
        }

        // Any colon, including the "#!::" form, is taken as a streamid that already has a prefix.
        if (StringUtils.startsWith(streamId, "#!::", false) || streamId.indexOf(':', 0) >= 0) {
            return null;
        }

        // For streamid=cam1, the message ends with "streamid=publish:cam1".
        return "streamid tanpa \"publish:\". Untuk MediaMTX pakai streamid=publish:".concat(streamId);
    }
}
