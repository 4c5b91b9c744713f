/*
 * Click handler that writes the id of a captured news post into a string state.
 */
package app.participant.ui;

import cg.avenir.participant.data.NewsPost;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PostIdSetter implements Function0 {
    public PostIdSetter(NewsPost post, MutableState target, int kind) {
        this.kind = kind;
        this.post = post;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // target must accept a String. Its previous value is replaced without being read.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.target;
        NewsPost newsPost = this.post;
        switch (this.kind) {
            case 0: {
                // Both kinds store the post id in the same way, so kind does not change the
                // result.
                String id = newsPost.getId();
                List list = NewsComposables.REACTIONS;
                mutableState.setValue(id);
                return unit;
            }
            default: {
                String id = newsPost.getId();
                List list = NewsComposables.REACTIONS;
                mutableState.setValue(id);
                return unit;
            }
        }
    }

    public final NewsPost post;
    public final MutableState target;
    public final int kind;
}
