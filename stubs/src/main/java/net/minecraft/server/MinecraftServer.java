// Stand-in for Minecraft's integrated server: one overworld, ticked by the host.
package net.minecraft.server;

import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.gamerules.GameRules;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ReloadableServerRegistries.Holder registries = new ReloadableServerRegistries.Holder();
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer() {
        // This fires on construction, while Minecraft fires it once the server has loaded its
        // worlds.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        // No start-of-tick event fires here, unlike Fabric.
        overworld.tick(hasTimeLeft);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public ServerLevel overworld() { return overworld; }

    public GameRules getGameRules() { return gameRules; }

    public PlayerList getPlayerList() { return playerList; }

    public ServerAdvancementManager getAdvancements() { return advancements; }

    public ReloadableServerRegistries.Holder reloadableRegistries() { return registries; }
}
