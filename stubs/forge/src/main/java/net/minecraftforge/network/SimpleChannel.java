// Stand-in for Forge's SimpleChannel: a client's message travels as bytes to the server's handler.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

import standin.Client;

public class SimpleChannel {
    private final ResourceLocation name;
    private final int protocolVersion;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    SimpleChannel(ResourceLocation name, int protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    public ResourceLocation getName() {
        return name;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public Flow play() {
        return new Flow();
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, PacketDistributor.PacketTarget target) {
        Message<Object> registered = (Message<Object>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        }
        // The target is ignored here: each message goes through its codec and straight to its
        // handler with Client.player() as sender, where Forge sends it over the network.
        registered.handler().accept(Client.transfer(registered.codec(), message), new CustomPayloadEvent.Context(Client.player()));
    }

    private record Message<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, CustomPayloadEvent.Context> handler) {
    }

    public class Flow {
        public Flow serverbound() {
            return this;
        }

        public <T> Flow add(Class<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, CustomPayloadEvent.Context> handler) {
            messages.put(type, new Message<>(codec, handler));
            return this;
        }

        public SimpleChannel build() {
            return SimpleChannel.this;
        }
    }
}
