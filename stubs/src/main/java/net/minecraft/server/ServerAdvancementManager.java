// Stand-in for Minecraft's ServerAdvancementManager: loads data/<namespace>/advancement/*.json.
package net.minecraft.server;

import com.google.gson.*;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

public class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        try (Stream<Path> files = Files.walk(Path.of(getClass().getResource("/data").toURI()))) {
            // Only files directly inside an advancement folder count, while Minecraft also loads
            // subfolders and puts a slash in the id.
            for (Path file : files.filter(f -> f.getParent().endsWith("advancement")).toList()) {
                Identifier id = Identifier.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(),
                        file.getFileName().toString().replace(".json", ""));
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                advancements.put(id, new AdvancementHolder(id, json.getAsJsonObject("display").get("title").getAsString(),
                        json.getAsJsonObject("criteria").keySet()));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public AdvancementHolder get(Identifier id) { return advancements.get(id); }
}
