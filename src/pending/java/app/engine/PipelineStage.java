/*
 * A pipeline whose phase list is chosen by kind, with an enabled flag supplied at construction.
 * All ten phases are static, so every stage built from the same set shares the same Phase objects
 * in the same order.
 */
package app.engine;

import app.pipeline.Phase;
import app.stages.Pipeline;

public final class PipelineStage extends Pipeline {
    public static final Phase BEFORE = new Phase("Before", 1);
    public static final Phase STATE = new Phase("State", 1);
    public static final Phase TRANSFORM = new Phase("Transform", 1);
    public static final Phase RENDER = new Phase("Render", 1);
    public static final Phase SEND = new Phase("Send", 1);
    public static final Phase BEFORE_MONITOR = new Phase("Before", 1);
    public static final Phase STATE_MONITOR = new Phase("State", 1);
    public static final Phase MONITORING = new Phase("Monitoring", 1);
    public static final Phase ENGINE = new Phase("Engine", 1);
    public static final Phase RECEIVE = new Phase("Receive", 1);
    public final int kind;
    public final boolean enabled;

    // Kind 1 takes the second set of phases, every other kind the first set.
    public PipelineStage(int i, boolean z) {
        // Phases are passed in the listed order; for example, kind 0 or 2 gives Before, State,
        // Transform, Render, Send.
        super(i == 1 ? new Phase[]{BEFORE_MONITOR, STATE_MONITOR, MONITORING, ENGINE, RECEIVE} : new Phase[]{BEFORE, STATE, TRANSFORM, RENDER, SEND});
        this.kind = i;
        this.enabled = z;
    }

    @Override
    public final boolean isEnabled() {
        // Every kind returns the constructor flag, so the switch does not change the answer.
        switch (kind) {
            case 0:
                return enabled;
            default:
                return enabled;
        }
    }
}
