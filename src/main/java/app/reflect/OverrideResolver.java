/*
 * Supplies the override-resolution callbacks. onMemberAdded walks a descriptor, hands each
 * descriptor the walker yields to overrideCollector.collect, and then records the descriptor in
 * collected. applyCollection stores overridden descriptors on a descriptor, subject to
 * skipFakeOverrides. Null arguments go to argumentError, which throws an IllegalArgumentException
 * naming the parameter.
 */
package app.reflect;

import app.codec2.AbstractCodec;

import app.descriptors.CallableMemberDescriptor;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

import app.resolution.DescriptorWalker;

import kotlin.Unit;

import app.selection.AvatarAndAgeSelectionViewModel;

public final class OverrideResolver extends AbstractCodec {
    public final AvatarAndAgeSelectionViewModel overrideCollector;
    /**
     * An insertion-ordered set of descriptors recorded by onMemberAdded, each after its walk has
     * finished; a repeated descriptor is kept once.
     */
    public final LinkedHashSet collected;
    public final boolean skipFakeOverrides;

    public OverrideResolver(
            AvatarAndAgeSelectionViewModel overrideCollector, LinkedHashSet collected, boolean skipFakeOverrides) {
        super(3);

        this.overrideCollector = overrideCollector;
        this.collected = collected;
        this.skipFakeOverrides = skipFakeOverrides;
    }

    @Override
    public final void onMemberAdded(CallableMemberDescriptor descriptor) {
        if (descriptor == null) {
            // argumentError always throws, so the throw null after it is never reached. Index 0
            // reports 'fakeOverride' of addFakeOverride.
            argumentError(0);
            throw null;
        }
        // Each descriptor the walker passes in is forwarded to overrideCollector.collect; a null
        // one throws instead.
        DescriptorWalker.walk(descriptor, new Function1() {
            @Override
            public final Object invoke(Object o) {
                CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) o;
                if (callableMemberDescriptor != null) {
                    OverrideResolver.this.overrideCollector.collect(callableMemberDescriptor);
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException(
                        "Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
            }
        });
        this.collected.add(descriptor);
    }

    @Override
    public final void swapMembers(CallableMemberDescriptor mostSpecific, CallableMemberDescriptor memberToSkip) {
        if (memberToSkip == null) {
            argumentError(2);
            throw null;
        }
    }

    @Override
    public final void applyCollection(
            CallableMemberDescriptor descriptor, Collection<? extends CallableMemberDescriptor> memberDescriptors) {
        if (descriptor == null) {
            argumentError(3);
            throw null;
        }
        // With skipFakeOverrides set, only FAKE_OVERRIDE descriptors receive memberDescriptors,
        // and the rest return unchanged. Without it, every descriptor is updated.
        if (this.skipFakeOverrides && descriptor.getKind() != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            return;
        }
        descriptor.setOverriddenDescriptors(memberDescriptors);
    }

    /**
     * Always throws. Index 1 reports 'fromSuper' and 2 reports 'fromCurrent', both of conflict.
     * Index 3 reports 'member' and 4 reports 'overridden', both of setOverriddenDescriptors. Any
     * other index reports 'fakeOverride' of addFakeOverride.
     */
    public static void argumentError(int i) {
        String methodName = (i == 1 || i == 2) ? "conflict" :
                (i == 3 || i == 4) ? "setOverriddenDescriptors" : "addFakeOverride";
        Object[] args = new Object[3];

        args[0] = i != 1 ? i != 2 ? i != 3 ? i != 4 ? "fakeOverride" : "overridden" : "member" :
                "fromCurrent" : "fromSuper";
        args[1] =
                "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1";
        args[2] = methodName;

        String message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null", args);

        throw new IllegalArgumentException(message);
    }
}
