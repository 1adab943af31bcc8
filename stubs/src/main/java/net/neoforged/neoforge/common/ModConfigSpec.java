// Stand-in for NeoForge's ModConfigSpec: values read from a TOML file.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public record ModConfigSpec(List<ConfigValue<?>> values) {
    /**
     * A wrong value is not written back to the file, unlike NeoForge, which corrects and saves it.
     */
    public void load(Path file) throws IOException {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build()) {
            if (Files.exists(file)) {
                config.load();
            } else {
                values.forEach(value -> config.set(value.path, value.defaultValue));
                Files.createDirectories(file.toAbsolutePath().getParent());
                config.save();
            }
            // A value that is missing or of the wrong kind falls back to its default.
            values.forEach(value -> value.read(config.get(value.path)));
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        // Comments are not written here.
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), path, defaultValue, raw -> raw instanceof Boolean b ? b : defaultValue);
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(), path, defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? (T) raw : defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue, raw -> raw instanceof Integer n && n >= min && n <= max ? n : defaultValue);
        }

        // An entry that the validator refuses is left out.
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), path, defaultValue,
                    raw -> raw instanceof List<?> list ? (List<T>) list.stream().filter(elementValidator).toList() : defaultValue);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String path, T defaultValue, Function<Object, T> reader) {
            value.path = path;
            value.defaultValue = defaultValue;
            value.reader = reader;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        String path;
        T defaultValue, value;
        Function<Object, T> reader;

        void read(Object raw) {
            value = reader.apply(raw);
        }

        @Override
        public T get() {
            // Null before load; NeoForge throws instead.
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
