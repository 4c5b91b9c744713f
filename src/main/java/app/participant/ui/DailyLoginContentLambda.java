/*
 * One two-argument function that, depending on kind, redraws either the daily login banner or a
 * chat attachment item with the values captured at construction. Fields are typed loosely so the
 * same slots carry both shapes: for the banner, response, guestName and onDone hold the login
 * response, a name string and a no-argument callback; for the attachment they hold the attachment,
 * the API client and a one-argument callback. invoke casts each slot back according to kind, so
 * the stored objects must match the kind they were built with.
 */
package app.participant.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cg.avenir.participant.data.AvenirApi;
import cg.avenir.participant.data.ChatAttachment;
import cg.avenir.participant.data.DailyLoginResponse;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DailyLoginContentLambda implements Function2 {
    public final Object response;
    public final boolean enabled;
    public final boolean loading;
    public final Object guestName;
    public final Function onDone;
    public final int kind;
    public final int flags;

    /**
     * General constructor for banner kinds 0 to 2: its first boolean is stored as enabled and its
     * second as loading, whatever the parameter names say. A kind of 4 or more here would route to
     * the attachment branch, whose casts expect an attachment and an API client.
     */
    public DailyLoginContentLambda(DailyLoginResponse response, boolean loading, boolean guestName, String guestName2, Function0 onDone, int flags, int kind) {
        this.kind = kind;
        this.response = response;
        this.enabled = loading;
        this.loading = guestName;
        this.guestName = guestName2;
        this.onDone = onDone;
        this.flags = flags;
    }

    /**
     * Fixed to kind 3; it takes loading last, after the callback, unlike the general constructor.
     */
    public DailyLoginContentLambda(DailyLoginResponse response, boolean enabled, String guestName, Function0 onDone, boolean loading, int flags) {
        this.kind = 3;
        this.response = response;
        this.enabled = enabled;
        this.guestName = guestName;
        this.onDone = onDone;
        this.loading = loading;
        this.flags = flags;
    }

    /**
     * Fixed to kind 4, reusing response for the attachment, guestName for the API client and
     * onDone for the one-argument open callback.
     */
    public DailyLoginContentLambda(ChatAttachment attachment, AvenirApi api, boolean enabled, boolean loading, Function1 onDone, int flags) {
        this.kind = 4;
        this.response = attachment;
        this.guestName = api;
        this.enabled = enabled;
        this.loading = loading;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kinds 0 to 3 make the same banner call with the same argument order; only kind 4 and
        // above reach the attachment item.
        switch (this.kind) {
            case 0:
                ((Integer) p2).getClass();
                String myLoginGuestName = (String) this.guestName;
                Function0 myLoginRequest = (Function0) this.onDone;
                DailyLoginBannerKt.DailyLoginBanner((DailyLoginResponse) this.response, myLoginGuestName, myLoginRequest, this.enabled, this.loading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).getClass();
                String owner = (String) this.guestName;
                Function0 home = (Function0) this.onDone;
                DailyLoginBannerKt.DailyLoginBanner((DailyLoginResponse) this.response, owner, home, this.enabled, this.loading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) p2).getClass();
                String dailyLoginGuestName = (String) this.guestName;
                Function0 dailyLoginDeclareChild = (Function0) this.onDone;
                DailyLoginBannerKt.DailyLoginBanner((DailyLoginResponse) this.response, dailyLoginGuestName, dailyLoginDeclareChild, this.enabled, this.loading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) p2).intValue();
                boolean dailyOpen = (boolean) this.enabled;
                DailyLoginBannerKt.DailyLoginBanner((DailyLoginResponse) this.response, (String) this.guestName, (Function0) this.onDone, dailyOpen, this.loading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).getClass();
                final ChatAttachment attachment = (ChatAttachment) this.response;
                final AvenirApi settings = (AvenirApi) this.guestName;
                final boolean enabled = this.enabled;
                final boolean loading = (boolean) this.loading;
                final Function1 onOpen = (Function1) this.onDone;
                ChatComponents.AttachmentItem(attachment, settings, enabled, loading, onOpen, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
