// Stand-in for Minecraft's Player; the hotbar selection stays on the first slot.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level, UUID uuid) { super(level, uuid); }

    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(slot(hand)); }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(slot(hand), stack); }

    private static int slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? 0 : Inventory.SLOT_OFFHAND; }

    /**
     * The throwRandomly flag is ignored, and the item appears at the player's position with no
     * motion, where Minecraft throws it.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        if (retainOwnership) item.setThrower(this);
        level().addFreshEntity(item);
        return item;
    }
}
