// Stand-in for Minecraft's Text: a literal or a translation key resolved from the en_us language files on the class path.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    private static Map<String, String> language;
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_30163(String text) {
        return method_43470(text);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public String key() {
        return key;
    }

    public class_2561 method_27692(class_124 formatting) {
        // Only the last formatting is kept here, where Minecraft merges each into the style.
        this.formatting = formatting;
        return this;
    }

    public class_2561 append(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(literal != null ? literal : translations().getOrDefault(key, key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private static synchronized Map<String, String> translations() {
        if (language == null) {
            language = new HashMap<>();
            class_3300.findResources("assets", "lang").forEach((id, json) -> {
                // Only en_us is read, whatever language is selected, and only once.
                if (id.method_12832().equals("en_us")) json.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
            });
        }
        return language;
    }

    @Override
    public String toString() {
        return formatting == null ? getString() : getString() + " (" + formatting + ")";
    }
}
