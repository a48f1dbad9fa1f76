// Stand-in for Minecraft's PlayerAdvancements.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();
    private ServerPlayer player;

    public void setPlayer(ServerPlayer player) { this.player = player; }

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
    }

    public boolean award(AdvancementHolder advancement, String criterion) {
        AdvancementProgress done = getOrStartProgress(advancement);
        if (!done.grantProgress(criterion)) return false;
        if (done.isDone()) {
            // Only this player is told, and always, while Minecraft broadcasts if the display and
            // gamerule allow it.
            player.sendSystemMessage(Component.literal(player.getScoreboardName() + " has made the advancement [" + advancement.title() + "]"));
        }
        return true;
    }
}
