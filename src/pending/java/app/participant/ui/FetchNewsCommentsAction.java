package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;

import java.util.List;

/** API: récupérer les commentaires du billet (newsComments) */
public final class FetchNewsCommentsAction extends n3.i_2 implements u3.e_2 {
    public Object L$0;
    public final AvenirApi api;
    public final NewsPost post;
    public final M.e0_2 textState;

    public FetchNewsCommentsAction(M.e0_2 mutableState, AvenirApi avenirApi, NewsPost newsPost, l3.d_2 continuation) {
        this.api = avenirApi;
        this.post = newsPost;
        this.textState = mutableState;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((FetchNewsCommentsAction) create((G3.D_2) coroutineScope,
                (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public final l3.d_2 create(Object obj,
            l3.d_2 continuation) {
        NewsPost newsPost = this.post;
        FetchNewsCommentsAction fetchNewsCommentsAction = new FetchNewsCommentsAction(this.textState, this.api, newsPost, continuation);
        fetchNewsCommentsAction.L$0 = obj;
        return fetchNewsCommentsAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        m3.a_2 coroutineState = m3.a_2.COROUTINE_SUSPENDED;
        com.google.crypto.tink.shaded.protobuf.q0_2.i0(obj);
        G3.D_2 coroutineScope = (G3.D_2) this.L$0;
        AvenirApi avenirApi = this.api;
        NewsPost newsPost = this.post;
        M.Z0_2 mutableState = this.textState;
        try {
            String id = newsPost.getId();
            List list = NewsComposables.REACTIONS;
            result = avenirApi.newsComments(id, (String) mutableState.getValue());
        } catch (Throwable th) {
            result = com.google.crypto.tink.shaded.protobuf.q0_2.y(th);
        }
        return new h3.o_2(result);
    }
}
