package app.participant.ui;

import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.NewsPost;
import com.google.crypto.tink.shaded.protobuf.q0_2;

/**
 * Asks the api to share a news post by its id; on failure it yields null, not an exception, so
 * callers must handle a null result.
 */
public final class NewsShareTask extends n3.i_2 implements u3.e_2 {
    public Object scope;
    public final AvenirApi api;
    public final NewsPost post;

    public NewsShareTask(AvenirApi api, NewsPost newsPost, l3.d_2 continuation) {
        super(2, continuation);
        this.api = api;
        this.post = newsPost;
    }

    @Override
    public final l3.d_2 create(Object scope, l3.d_2 continuation) {
        NewsShareTask newsShareTask = new NewsShareTask(this.api, this.post, continuation);
        newsShareTask.scope = scope;
        return newsShareTask;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NewsShareTask) create((G3.D_2) scope, (l3.d_2) continuation)).invokeSuspend(h3.G.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m3.a_2 suspended = m3.a_2.COROUTINE_SUSPENDED;
        q0_2.i0(result);
        Object outcome;
        try {
            // Reading the post id happens inside the try, so a failure there also becomes null.
            outcome = this.api.newsShare(this.post.getId());
        }
        catch (Throwable error) {
            outcome = q0_2.y(error);
        }
        // A failed request yields null
        return outcome instanceof h3.n_2 ? null : outcome;
    }
}
