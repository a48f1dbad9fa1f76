// Host-only: the start, standing in for Fabric Loader inside Minecraft. It finds the mod by its
// fabric.mod.json, runs its main then client entrypoints, starts an integrated server and connects
// one player, whose local client prints what that player sees.
package host;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import com.google.gson.*;
import net.fabricmc.api.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class Start {

    private static boolean loaded;

    static JsonObject modJson() throws IOException {
        return JsonParser.parseString(new String(Start.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Loads the mod once, as a game launch does, then starts a new integrated server. */
    public static MinecraftServer start() throws Exception {
        if (!loaded) {
            loaded = true;
            JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
            for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
            for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
        }
        return new MinecraftServer();
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        ServerPlayer player = new ServerPlayer(server, "Player", UUID.randomUUID());
        server.getPlayerList().placeNewPlayer(player, Minecraft.getInstance());
        for (int tick = 0; tick < 100; tick++) server.tickServer(() -> true);
        System.out.println("[Host] " + player.getScoreboardName() + ": " + player.getHealth() + " / " + player.getMaxHealth() + " HP");
    }
}
