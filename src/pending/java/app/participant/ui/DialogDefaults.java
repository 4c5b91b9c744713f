package app.participant.ui;

import app.lambda.ComposableLambda;

public abstract class DialogDefaults {
   /**
    * Default content slot; it renders the back-arrow icon of BackToStart.
    */
   public static final ComposableLambda defaultStyle = new ComposableLambda(false, 2048256832, DialogActionContent.BackToStart);
}
