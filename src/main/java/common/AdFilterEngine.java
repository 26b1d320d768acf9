package common;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Ad blocking by an EasyList-format filter list. parseRules gives two lists: the blocking rules
 * (index 0) and the exception rules, "@@" (index 1); each rule is {regular expression, options}.
 * Element-hiding rules ("##") and comments are skipped.
 */
public class AdFilterEngine {

    public Map<String, Pattern> patterns = new HashMap<>();

    public ArrayList<List<String[]>> parseRules(InputStream in) throws Exception {
        List<String[]> blocking = new ArrayList<>();
        List<String[]> exceptions = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("!") || line.startsWith("[") || line.contains("##")
                    || line.contains("#@#") || line.contains("#?#")) {
                continue;
            }
            boolean exception = line.startsWith("@@");
            if (exception) {
                line = line.substring(2);
            }
            String options = "";
            int dollar = line.lastIndexOf('$');
            if (dollar >= 0) {
                options = line.substring(dollar + 1).toLowerCase(Locale.ROOT);
                line = line.substring(0, dollar);
            }
            if (line.isEmpty()) {
                continue;
            }
            String[] rule = new String[]{toRegex(line), options};
            if (exception) {
                exceptions.add(rule);
            } else {
                blocking.add(rule);
            }
        }
        ArrayList<List<String[]>> rules = new ArrayList<>();
        rules.add(blocking);
        rules.add(exceptions);
        return rules;
    }

    /**
     * True when a blocking rule matches the request and no exception rule does. host is the host
     * of the page, thirdParty tells whether the request goes to another site than the page.
     */
    public boolean shouldBlock(String host, String url, boolean thirdParty, List<List<String[]>> rules) {
        if (url == null || rules == null || rules.isEmpty()) {
            return false;
        }
        if (!matchesAny(rules.get(0), host, url, thirdParty)) {
            return false;
        }
        return rules.size() < 2 || !matchesAny(rules.get(1), host, url, thirdParty);
    }

    public boolean matchesAny(List<String[]> list, String host, String url, boolean thirdParty) {
        for (String[] rule : list) {
            if (optionsAllow(rule[1], host, thirdParty) && pattern(rule[0]).matcher(url).find()) {
                return true;
            }
        }
        return false;
    }

    public Pattern pattern(String regex) {
        Pattern pattern = patterns.get(regex);
        if (pattern == null) {
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            patterns.put(regex, pattern);
        }
        return pattern;
    }

    /**
     * The "third-party", "~third-party" and "domain=" options; other options (resource types) do
     * not narrow the rule.
     */
    public boolean optionsAllow(String options, String host, boolean thirdParty) {
        if (options == null || options.isEmpty()) {
            return true;
        }
        String pageHost = host == null ? "" : host.toLowerCase(Locale.ROOT);
        for (String option : options.split(",")) {
            if (option.equals("third-party") && !thirdParty) {
                return false;
            } else if (option.equals("~third-party") && thirdParty) {
                return false;
            } else if (option.startsWith("domain=")) {
                boolean anyIncluded = false;
                boolean included = false;
                for (String domain : option.substring(7).split("\\|")) {
                    boolean negated = domain.startsWith("~");
                    String name = negated ? domain.substring(1) : domain;
                    boolean onDomain = pageHost.equals(name) || pageHost.endsWith("." + name);
                    if (negated && onDomain) {
                        return false;
                    }
                    if (!negated) {
                        anyIncluded = true;
                        included |= onDomain;
                    }
                }
                if (anyIncluded && !included) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * "||" anchors at a domain, "|" at the start or end, "^" is a separator, "*" anything.
     */
    public static String toRegex(String filter) {
        StringBuilder regex = new StringBuilder();
        int start = 0;
        int end = filter.length();
        if (filter.startsWith("||")) {
            regex.append("^[a-z][a-z0-9+.-]*://([^/?#]*\\.)?");
            start = 2;
        } else if (filter.startsWith("|")) {
            regex.append('^');
            start = 1;
        }
        boolean endAnchor = end > start && filter.charAt(end - 1) == '|';
        if (endAnchor) {
            end--;
        }
        for (int i = start; i < end; i++) {
            char c = filter.charAt(i);
            if (c == '*') {
                regex.append(".*");
            } else if (c == '^') {
                regex.append("([^a-zA-Z0-9_.%-]|$)");
            } else if ("\\.+?()[]{}$|".indexOf(c) >= 0) {
                regex.append('\\').append(c);
            } else {
                regex.append(c);
            }
        }
        if (endAnchor) {
            regex.append('$');
        }
        return regex.toString();
    }
}
