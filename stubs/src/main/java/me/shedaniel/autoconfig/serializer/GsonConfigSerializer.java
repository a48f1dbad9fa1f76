// Stand-in for AutoConfig's GsonConfigSerializer: config/<name>.json in the working (game) directory.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.nio.file.*;
import com.google.gson.*;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = Path.of("config", definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            // Throws IllegalStateException, where AutoConfig throws its own
            // SerializationException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public T deserialize() {
        try {
            return Files.exists(path) ? GSON.fromJson(Files.readString(path), configClass)
                    : configClass.getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
