// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    public List<ServerPlayer> players() { return server.getPlayerList().getPlayers(); }

    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        entities.removeIf(Entity::isRemoved);
        for (Entity entity : List.copyOf(entities)) entity.tick();
        // No start-of-tick event fires here, unlike Fabric.
        ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(this);
    }
}
