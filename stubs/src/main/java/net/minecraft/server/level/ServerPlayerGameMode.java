// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().use(level, player, hand);
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        // PASS stops here, while Minecraft then tries the block and the held item.
        return UseBlockCallback.EVENT.invoker().interact(player, level, hand, hitResult);
    }
}
