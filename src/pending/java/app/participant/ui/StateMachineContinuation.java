package app.participant.ui;

public final class StateMachineContinuation extends n3.c_2 {
    public M.e0_2 stateA;
    public M.e0_2 stateB;
    public M.e0_2 stateD;
    public M.e0_2 stateC;
    public u3.c_2 callback;
    public Object result;
    public int stateFlags;

    public StateMachineContinuation(l3.d_2 baseContinuation) {
        super(baseContinuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit so the re-entered loadComments sees a resumption rather than a fresh
        // call; the null arguments are ignored on that path.
        this.stateFlags |= Integer.MIN_VALUE;
        return NewsComposables.loadComments(null, null, null, null, null, null, null, null, this);
    }
}
