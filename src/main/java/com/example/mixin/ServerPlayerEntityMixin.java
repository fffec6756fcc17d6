/*
 * Runs at the start of the player's teleport and, when the target world's key matches and the
 * player fails both mode checks and EndGatekeeper.canEnterEnd, relocates the player through
 * EndGatekeeper and cancels the teleport.
 */
package com.example.mixin;

import com.example.EndGatekeeper;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5454;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {
    @Inject(method = "method_5731", at = @At("HEAD"), cancellable = true)
    private void onTeleportTo(class_5454 target, CallbackInfoReturnable<class_1297> cir) {
        // The double cast is needed because the mixin class does not extend the target type; at
        // runtime this is the target instance.
        class_3222 player = (class_3222) (Object) this;

        // With no target or no world, the check is skipped and the teleport runs unchanged.
        if (target != null && target.comp_2820() != null) {
            // 检查目标世界是否是末地
            if (target.comp_2820().method_27983() == class_1937.field_25181) {
                // 如果不是创造或旁观模式，并且不能进入末地，则取消传送
                if (!player.method_7337() && !player.method_7325() && !EndGatekeeper.canEnterEnd(player)) {
                    EndGatekeeper.teleportSafelyFromPortal(player);
                    // Setting the return value cancels the original method, so the caller receives
                    // null instead of an entity.
                    cir.setReturnValue(null);
                }
            }
        }
    }
}
