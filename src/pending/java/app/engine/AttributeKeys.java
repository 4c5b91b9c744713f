/*
 * Declares one shared attribute key, named "BodyTypeAttributeKey", for a body type.
 */
package app.engine;

import app.attributes.AttributeKey;

public abstract class AttributeKeys {
    public static final AttributeKey bodyTypeKey = new AttributeKey("BodyTypeAttributeKey");
}
