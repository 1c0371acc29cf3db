// Stand-in for Forge's CustomPayloadEvent: a payload arrived; its context names the sender.
package net.minecraftforge.event.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing reads it here: the stand-in has no unhandled packets to tell of. */
        public void setPacketHandled(boolean handled) {
        }

        /** Runs the work on the server's thread, the one the stand-in runs everything on. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
