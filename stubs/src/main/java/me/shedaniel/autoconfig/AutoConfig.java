// Stand-in for AutoConfig: loads a config from its file and saves it back.
package me.shedaniel.autoconfig;

import java.util.*;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        ConfigSerializer<T> serializer = factory.create(configClass.getAnnotation(Config.class), configClass);
        T config = serializer.deserialize();
        serializer.serialize(config);
        ConfigHolder<T> holder = () -> config;
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        // Gives null for a class that was never registered, unlike AutoConfig, which throws.
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
