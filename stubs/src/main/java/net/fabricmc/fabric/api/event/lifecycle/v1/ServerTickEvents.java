// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK =
            new Event<>(listeners -> server -> listeners.forEach(l -> l.onEndTick(server)));
    public static final Event<EndLevelTick> END_LEVEL_TICK =
            new Event<>(listeners -> level -> listeners.forEach(l -> l.onEndTick(level)));

    public interface EndTick { void onEndTick(MinecraftServer server); }

    public interface EndLevelTick { void onEndTick(ServerLevel level); }
}
