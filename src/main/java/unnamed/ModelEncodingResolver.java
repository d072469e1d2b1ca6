/*
 * Resolves a model name to a TokenizerSpec. It tries an exact lookup first and then prefix
 * matching. Only the encoding name cl100k_base is accepted, in any letter case. Any other encoding
 * name, or a model that matches nothing, throws IllegalArgumentException naming the encoding or
 * the model.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class ModelEncodingResolver {

    static {
        // Makes sure TokenizerSpec is initialized together with this class.
        TokenizerSpec spec = TokenizerSpec.CL100K_BASE;
    }

    public static TokenizerSpec getEncodingForModel(String modelName) {
        String encodingMappings = (String) ((HashMap) TokenizerSpec.ModelMaps.MODEL_TO_ENCODING).get(modelName);
        // PREFIX_TO_ENCODING is walked in HashMap order, which is unspecified, so overlapping
        // prefixes give no fixed winner.
        if (encodingMappings == null) {
            // Falls back to prefix matching; the last matching prefix wins.
            for (String key : (Set<String>) ((HashMap) TokenizerSpec.ModelMaps.PREFIX_TO_ENCODING).keySet()) {
                if (modelName.startsWith(key)) {
                    encodingMappings = (String) ((HashMap) TokenizerSpec.ModelMaps.PREFIX_TO_ENCODING).get(key);
                }
            }
        }
        if (encodingMappings != null) {
            // Case-insensitive match, so "CL100K_BASE" also resolves.
            String lowerCase = encodingMappings.toLowerCase();
            if (lowerCase.equals("cl100k_base")) {
                return TokenizerSpec.CL100K_BASE;
            }
            throw new IllegalArgumentException("Unknown encoding: " + encodingMappings);
        }
        throw new IllegalArgumentException("Unknown model name: " + modelName);
    }
}
