/*
 * Builds the cl100k_base tables once, when CL100K_BASE is initialised: the constructor stores the
 * split pattern, pairs up the special tokens and reads every rank line from the classpath into
 * tokenToId. Keys are TokenBytes.ArrayBytes, so lookups compare byte content rather than array
 * identity. ModelMaps only holds name-to-encoding entries and does not touch the tables.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A byte-pair encoding: token ranks, special tokens and the split pattern. The cl100k_base ranks are
 * read from the classpath resource that the jtokkit library ships (lines "base64-token rank").
 */
public abstract class TokenizerSpec {
    public static final TokenizerSpec CL100K_BASE = new TokenizerConfig("com/knuddels/jtokkit/cl100k_base.tiktoken",
            Pattern.compile("(?i:'s|'t|'re|'ve|'m|'ll|'d)|[^\\r\\n\\p{L}\\p{N}]?\\p{L}+|\\p{N}{1,3}| ?[^\\s\\p{L}\\p{N}]+[\\r\\n]*|\\s*[\\r\\n]+|\\s+(?!\\S)|\\s+"),
            "<|endoftext|>", 100257, "<|fim_prefix|>", 100258, "<|fim_middle|>", 100259,
            "<|fim_suffix|>", 100260, "<|endofprompt|>", 100276);

    public static final class TokenizerConfig extends TokenizerSpec {
        public final Map<TokenBytes, Integer> tokenToId = new LinkedHashMap<>();
        public final Map<String, Integer> specialToId = new LinkedHashMap<>();
        public final Pattern splitPattern;

        TokenizerConfig(String ranksResource, Pattern splitPattern, Object... specials) {
            this.splitPattern = splitPattern;
            // specials alternates name and id; an odd count throws ArrayIndexOutOfBoundsException
            // on specials[i + 1], and a wrong type fails the casts.
            for (int i = 0; i < specials.length; i += 2) {
                specialToId.put((String) specials[i], (Integer) specials[i + 1]);
            }
            // Any exception here propagates out of the static initialiser of CL100K_BASE, so
            // TokenizerSpec itself fails to load.
            try (InputStream in = TokenizerSpec.class.getClassLoader().getResourceAsStream(ranksResource)) {
                if (in == null) {
                    throw new IllegalStateException("missing token ranks: " + ranksResource);
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line; (line = reader.readLine()) != null; ) {
                    int space = line.indexOf(' ');
                    // A line needs a space after at least one character, and other lines are
                    // skipped. A later line with the same bytes overwrites the earlier rank, and a
                    // non-numeric rank or bad Base64 throws an unchecked exception that the
                    // IOException catch does not handle.
                    if (space > 0) {
                        tokenToId.put(new TokenBytes.ArrayBytes(Base64.getDecoder().decode(line.substring(0, space))),
                                Integer.parseInt(line.substring(space + 1).trim()));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Model name (exact, then prefix) to encoding name. */
    public static final class ModelMaps {
        public static final HashMap<String, String> MODEL_TO_ENCODING = new HashMap<>();
        public static final HashMap<String, String> PREFIX_TO_ENCODING = new HashMap<>();

        static {
            MODEL_TO_ENCODING.put("gpt-4", "cl100k_base");
            MODEL_TO_ENCODING.put("gpt-3.5-turbo", "cl100k_base");
            PREFIX_TO_ENCODING.put("gpt-4-", "cl100k_base");
            PREFIX_TO_ENCODING.put("gpt-3.5-turbo-", "cl100k_base");
        }
    }
}
