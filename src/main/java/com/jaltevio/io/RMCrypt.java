/*
 * Turns a stored string back into plain text through a fixed chain of AES decryptions, then hands
 * the text to one of five targets: a TextView, a HashMap entry, an Intent extra, or an ImageView
 * loaded by Glide with or without a placeholder. Each method runs the same routine on its own. It
 * strips the first marker prefix and reverses the rest, then derives a key through twenty
 * decryptions of embedded constants, and finally decrypts the input with the last key. No state is
 * shared between calls, so the methods need no order of calls, and each call repeats the whole
 * chain.
 */
package com.jaltevio.io;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rmdragneel.aescrypt.AESCrypt;

import java.util.HashMap;

/**
 * Five static helpers with no fields share one decode routine, copied into each body; they differ
 * only in where the decoded text goes. The copies must stay identical, because a constant changed
 * in one method alone would make that method decode differently from the other four.
 */
public class RMCrypt {
    /**
     * Shows the decoded text of encoded in textView. A null encoded throws a NullPointerException
     * here, because the prefix strip runs before the try block. Any decrypt failure is swallowed,
     * so the view keeps its old text.
     */
    public static void setDecryptionTextView(String encoded, TextView textView) {
        // The seed is built from a literal plus a reversed literal; the joined string is the
        // ciphertext that the fixed key below opens, so both literals must change together with
        // that key.
        String reversedSeed = new StringBuilder("==wjkb5Pqo2Yz").reverse().toString();
        String seedCipher = "F6TlrvKlm5Q" + reversedSeed;

        // replaceFirst treats its first argument as a regular expression, but this marker has no
        // special characters, so it matches literally. It drops the first match wherever it
        // appears, not only at the start, and input without the marker passes through unchanged.
        String payload = encoded.replaceFirst("Encrypted by Nolan ", "");
        // StringBuilder.reverse keeps surrogate pairs together, so the reversal exactly undoes the
        // reversal used when the value was stored.
        StringBuilder reversedBuilder = new StringBuilder(payload);
        // The stored text holds the ciphertext backwards, so it is turned around before the last
        // decryption; for example "Encrypted by Nolan xyz=" becomes "xyz=" after the strip and
        // "=zyx" here.
        String restoredPayload = reversedBuilder.reverse().toString();
        try {
            // First link of the chain: a fixed literal key opens the seed, and the result is the
            // key for the next five decryptions. In every call below the key comes first and the
            // text second, so any exception from here on lands in the catch.
            String key0 = AESCrypt.decrypt("DevcloperURL", seedCipher);

            // Each constant is split into a plain head and a reversed tail; reversing the tail and
            // appending it to the head rebuilds one ciphertext.
            String crypt1 = new StringBuilder("=IGGK4Ltwub5QVb6WT").reverse().toString();
            String real1 = "iA3cE3U9ocrVpwwUGct14J3x5L" + crypt1;
            // dev1 to dev4 come out as ciphertexts themselves, so they are only opened later, by
            // keys that this step has not produced yet.
            String dev1 = AESCrypt.decrypt(key0, real1);

            String crypt2 = new StringBuilder("nlSiIKiNFt5w8Nt4LuOadGMRG8Dqw+CE4Z3t").reverse().toString();
            String real2 = "cThiu0nHvo4Bn7gYWjpV0Oz28kZt" + crypt2;
            String dev2 = AESCrypt.decrypt(key0, real2);

            String crypt3 = new StringBuilder("VaPc31ImZ1lzEND12WjHApeQWnfHb0811GP5/9").reverse().toString();
            String real3 = "RB5jPSd9sDReBPcGqNS24qeoYh" + crypt3;
            String dev3 = AESCrypt.decrypt(key0, real3);

            String crypt4 = new StringBuilder("8fZCyulCd8uNLj5x8VzOTRpm4Q4cMlcXzvIjsHJcu").reverse().toString();
            String real4 = "vObWsM358gc1tWmnDKg2MLK" + crypt4;
            String dev4 = AESCrypt.decrypt(key0, real4);

            String crypt5 = new StringBuilder("=Qqr4WAfsciuczHMLg4HGYhu6s").reverse().toString();
            String real5 = "lv89tKTaHK/BP5k8Nd" + crypt5;
            // key1 starts the first chain, which consumes dev4, dev3 and dev2 in that order, the
            // reverse of the order in which they were made.
            String key1 = AESCrypt.decrypt(key0, real5);

            // Each result is the key for the next decryption step.
            String key2 = AESCrypt.decrypt(key1, dev4);
            String key3 = AESCrypt.decrypt(key2, dev3);
            // key4 is the end of the first chain and is used once, to open dev1.
            String key4 = AESCrypt.decrypt(key3, dev2);

            // real6 is assembled here but cannot be opened until dev5 exists, because its key is
            // the plain text of dev1.
            String crypt6 = new StringBuilder("=0AU4fjp3bJBMxkDTaqZfET7W2MonoPa").reverse().toString();
            String real6 = "q/ylVGWvhP3V" + crypt6;
            // dev5 is used only as a key, never shown; a wrong key4 makes this step throw and
            // skips everything after it.
            String dev5 = AESCrypt.decrypt(key4, dev1);

            // key5 starts the second fan-out: the four ciphertexts below and key6 are all opened
            // with it.
            String key5 = AESCrypt.decrypt(dev5, real6);

            String crypt7 = new StringBuilder("=Y9Gv4JSeTVx7Yk675Qvye887AWsF6sZMbVjf8tM00UpxPJ1S48OEEv261ckWJAN8GXwxnX").reverse().toString();
            String real7 = "8k3PUfhrMkP/XGdpLlejy2QCa3W5B/0hXmCDc" + crypt7;
            // As in the first fan-out, dev6 to dev9 remain ciphertexts; the second chain consumes
            // them in reverse, dev9 first and dev6 last.
            String dev6 = AESCrypt.decrypt(key5, real7);

            String crypt8 = new StringBuilder("1rH+YsoANEv8nIM6uEYnvCMJYwn2UdNHMMNISIr").reverse().toString();
            String real8 = "djUWHDM3eUB/ICEfun7Ggw4Ar" + crypt8;
            String dev7 = AESCrypt.decrypt(key5, real8);

            String crypt9 = new StringBuilder("xMTy/vzZj2b9dlcZ7XssUrs7sz6Mzv5cAZE").reverse().toString();
            String real9 = "mitQTskFKRToEy2UFeY1yTAqz14tw" + crypt9;
            String dev8 = AESCrypt.decrypt(key5, real9);

            String crypt10 = new StringBuilder("=QJKBTYw3B2MGWlg1RKFpZjMU46JVDb8QE4pHKdnt9X9soJ3pCqcUVy/").reverse().toString();
            String real10 = "wXBHXan6APz0+lDmFVBkMa7AjbkPw6QZVJmLf+oMK7ZxvVKYfEmJ" + crypt10;
            String dev9 = AESCrypt.decrypt(key5, real10);

            String crypt11 = new StringBuilder("6XCBUQujxjUNuSJI0GtRiM+jfJv8pJqmyUnpFZaK/").reverse().toString();
            String real11 = "+GkLzeCH3afRy8quRNLrr5G" + crypt11;
            // key6 starts the second chain; each of the next four steps uses the previous result
            // as its key, so one wrong constant anywhere makes every later step fail.
            String key6 = AESCrypt.decrypt(key5, real11);
            String key7 = AESCrypt.decrypt(key6, dev9);
            String key8 = AESCrypt.decrypt(key7, dev8);
            String key9 = AESCrypt.decrypt(key8, dev7);
            String key10 = AESCrypt.decrypt(key9, dev6);
            // Only this step depends on the caller's input. key10 comes from constants alone and
            // is the same on every call, so two inputs differ only here.
            String key11 = AESCrypt.decrypt(key10, restoredPayload);

            // Reached only when all twenty-one decryptions succeed, so the view gets finished text
            // or nothing. A null textView throws here inside the try and is swallowed like a
            // decrypt failure.
            textView.setText(key11);
        } catch (Exception ignored) { }
    }
    /**
     * Decodes encoded and stores it in mapObject under key. An existing entry under
     * that key is replaced. On any decrypt failure, the map is not touched. A null encoded throws
     * before the try block.
     */
    public static void setDecryptionMap(HashMap<String, Object> mapObject, String key, String encoded) {
        // Same seed as in the other methods; the copies are not shared, so each must be edited in
        // step with the rest.
        String reversedSeed = new StringBuilder("==wjkb5Pqo2Yz").reverse().toString();
        String seedCipher = "F6TlrvKlm5Q" + reversedSeed;

        // Marker removal and reversal match the text-view method exactly, so a value encoded for
        // one method decodes the same in all five.
        String payload = encoded.replaceFirst("Encrypted by Nolan ", "");
        StringBuilder reversedBuilder = new StringBuilder(payload);
        String restoredPayload = reversedBuilder.reverse().toString();
        try {
            // From here to key10 the steps repeat the text-view method and yield the same key10
            // whatever the input.
            String key0 = AESCrypt.decrypt("DevcloperURL", seedCipher);

            String crypt1 = new StringBuilder("=IGGK4Ltwub5QVb6WT").reverse().toString();
            String real1 = "iA3cE3U9ocrVpwwUGct14J3x5L" + crypt1;
            String dev1 = AESCrypt.decrypt(key0, real1);

            String crypt2 = new StringBuilder("nlSiIKiNFt5w8Nt4LuOadGMRG8Dqw+CE4Z3t").reverse().toString();
            String real2 = "cThiu0nHvo4Bn7gYWjpV0Oz28kZt" + crypt2;
            String dev2 = AESCrypt.decrypt(key0, real2);

            String crypt3 = new StringBuilder("VaPc31ImZ1lzEND12WjHApeQWnfHb0811GP5/9").reverse().toString();
            String real3 = "RB5jPSd9sDReBPcGqNS24qeoYh" + crypt3;
            String dev3 = AESCrypt.decrypt(key0, real3);

            String crypt4 = new StringBuilder("8fZCyulCd8uNLj5x8VzOTRpm4Q4cMlcXzvIjsHJcu").reverse().toString();
            String real4 = "vObWsM358gc1tWmnDKg2MLK" + crypt4;
            String dev4 = AESCrypt.decrypt(key0, real4);

            String crypt5 = new StringBuilder("=Qqr4WAfsciuczHMLg4HGYhu6s").reverse().toString();
            String real5 = "lv89tKTaHK/BP5k8Nd" + crypt5;
            String key1 = AESCrypt.decrypt(key0, real5);

            // Each result is the key for the next decryption step.
            String key2 = AESCrypt.decrypt(key1, dev4);
            String key3 = AESCrypt.decrypt(key2, dev3);
            String key4 = AESCrypt.decrypt(key3, dev2);

            String crypt6 = new StringBuilder("=0AU4fjp3bJBMxkDTaqZfET7W2MonoPa").reverse().toString();
            String real6 = "q/ylVGWvhP3V" + crypt6;
            String dev5 = AESCrypt.decrypt(key4, dev1);

            String key5 = AESCrypt.decrypt(dev5, real6);

            String crypt7 = new StringBuilder("=Y9Gv4JSeTVx7Yk675Qvye887AWsF6sZMbVjf8tM00UpxPJ1S48OEEv261ckWJAN8GXwxnX").reverse().toString();
            String real7 = "8k3PUfhrMkP/XGdpLlejy2QCa3W5B/0hXmCDc" + crypt7;
            String dev6 = AESCrypt.decrypt(key5, real7);

            String crypt8 = new StringBuilder("1rH+YsoANEv8nIM6uEYnvCMJYwn2UdNHMMNISIr").reverse().toString();
            String real8 = "djUWHDM3eUB/ICEfun7Ggw4Ar" + crypt8;
            String dev7 = AESCrypt.decrypt(key5, real8);

            String crypt9 = new StringBuilder("xMTy/vzZj2b9dlcZ7XssUrs7sz6Mzv5cAZE").reverse().toString();
            String real9 = "mitQTskFKRToEy2UFeY1yTAqz14tw" + crypt9;
            String dev8 = AESCrypt.decrypt(key5, real9);

            String crypt10 = new StringBuilder("=QJKBTYw3B2MGWlg1RKFpZjMU46JVDb8QE4pHKdnt9X9soJ3pCqcUVy/").reverse().toString();
            String real10 = "wXBHXan6APz0+lDmFVBkMa7AjbkPw6QZVJmLf+oMK7ZxvVKYfEmJ" + crypt10;
            String dev9 = AESCrypt.decrypt(key5, real10);

            String crypt11 = new StringBuilder("6XCBUQujxjUNuSJI0GtRiM+jfJv8pJqmyUnpFZaK/").reverse().toString();
            String real11 = "+GkLzeCH3afRy8quRNLrr5G" + crypt11;
            String key6 = AESCrypt.decrypt(key5, real11);
            String key7 = AESCrypt.decrypt(key6, dev9);
            String key8 = AESCrypt.decrypt(key7, dev8);
            String key9 = AESCrypt.decrypt(key8, dev7);
            String key10 = AESCrypt.decrypt(key9, dev6);
            // The final key opens the caller's reversed payload; if the payload was not made with
            // this key, the call throws and the put is skipped.
            String key11 = AESCrypt.decrypt(key10, restoredPayload);

            // HashMap accepts a null key, so a null key stores the text under null. The value is a
            // String even though the map holds Object. A null mapObject throws here and is
            // swallowed.
            mapObject.put(key, key11);
        } catch (Exception ignored) { }
    }
    /**
     * Decodes encoded and adds it to intent as a String extra named name. On any decrypt
     * failure, no extra is added. A null encoded throws before the try block.
     */
    public static void setDecryptionIntent(Intent intent, String name, String encoded) {
        // Rebuilds the same seed ciphertext as the other four methods; because the key chain is
        // not kept between calls, all twenty-one decryptions run on every call.
        String reversedSeed = new StringBuilder("==wjkb5Pqo2Yz").reverse().toString();
        String seedCipher = "F6TlrvKlm5Q" + reversedSeed;

        // Marker and reversal handling is identical to the other methods, so values prepared for
        // any of them work here.
        String payload = encoded.replaceFirst("Encrypted by Nolan ", "");
        StringBuilder reversedBuilder = new StringBuilder(payload);
        String restoredPayload = reversedBuilder.reverse().toString();
        try {
            // The chain from here to key10 is a copy of the text-view method's chain, constants
            // included.
            String key0 = AESCrypt.decrypt("DevcloperURL", seedCipher);

            String crypt1 = new StringBuilder("=IGGK4Ltwub5QVb6WT").reverse().toString();
            String real1 = "iA3cE3U9ocrVpwwUGct14J3x5L" + crypt1;
            String dev1 = AESCrypt.decrypt(key0, real1);

            String crypt2 = new StringBuilder("nlSiIKiNFt5w8Nt4LuOadGMRG8Dqw+CE4Z3t").reverse().toString();
            String real2 = "cThiu0nHvo4Bn7gYWjpV0Oz28kZt" + crypt2;
            String dev2 = AESCrypt.decrypt(key0, real2);

            String crypt3 = new StringBuilder("VaPc31ImZ1lzEND12WjHApeQWnfHb0811GP5/9").reverse().toString();
            String real3 = "RB5jPSd9sDReBPcGqNS24qeoYh" + crypt3;
            String dev3 = AESCrypt.decrypt(key0, real3);

            String crypt4 = new StringBuilder("8fZCyulCd8uNLj5x8VzOTRpm4Q4cMlcXzvIjsHJcu").reverse().toString();
            String real4 = "vObWsM358gc1tWmnDKg2MLK" + crypt4;
            String dev4 = AESCrypt.decrypt(key0, real4);

            String crypt5 = new StringBuilder("=Qqr4WAfsciuczHMLg4HGYhu6s").reverse().toString();
            String real5 = "lv89tKTaHK/BP5k8Nd" + crypt5;
            String key1 = AESCrypt.decrypt(key0, real5);

            // Each result is the key for the next decryption step.
            String key2 = AESCrypt.decrypt(key1, dev4);
            String key3 = AESCrypt.decrypt(key2, dev3);
            String key4 = AESCrypt.decrypt(key3, dev2);

            String crypt6 = new StringBuilder("=0AU4fjp3bJBMxkDTaqZfET7W2MonoPa").reverse().toString();
            String real6 = "q/ylVGWvhP3V" + crypt6;
            String dev5 = AESCrypt.decrypt(key4, dev1);

            String key5 = AESCrypt.decrypt(dev5, real6);

            String crypt7 = new StringBuilder("=Y9Gv4JSeTVx7Yk675Qvye887AWsF6sZMbVjf8tM00UpxPJ1S48OEEv261ckWJAN8GXwxnX").reverse().toString();
            String real7 = "8k3PUfhrMkP/XGdpLlejy2QCa3W5B/0hXmCDc" + crypt7;
            String dev6 = AESCrypt.decrypt(key5, real7);

            String crypt8 = new StringBuilder("1rH+YsoANEv8nIM6uEYnvCMJYwn2UdNHMMNISIr").reverse().toString();
            String real8 = "djUWHDM3eUB/ICEfun7Ggw4Ar" + crypt8;
            String dev7 = AESCrypt.decrypt(key5, real8);

            String crypt9 = new StringBuilder("xMTy/vzZj2b9dlcZ7XssUrs7sz6Mzv5cAZE").reverse().toString();
            String real9 = "mitQTskFKRToEy2UFeY1yTAqz14tw" + crypt9;
            String dev8 = AESCrypt.decrypt(key5, real9);

            String crypt10 = new StringBuilder("=QJKBTYw3B2MGWlg1RKFpZjMU46JVDb8QE4pHKdnt9X9soJ3pCqcUVy/").reverse().toString();
            String real10 = "wXBHXan6APz0+lDmFVBkMa7AjbkPw6QZVJmLf+oMK7ZxvVKYfEmJ" + crypt10;
            String dev9 = AESCrypt.decrypt(key5, real10);

            String crypt11 = new StringBuilder("6XCBUQujxjUNuSJI0GtRiM+jfJv8pJqmyUnpFZaK/").reverse().toString();
            String real11 = "+GkLzeCH3afRy8quRNLrr5G" + crypt11;
            String key6 = AESCrypt.decrypt(key5, real11);
            String key7 = AESCrypt.decrypt(key6, dev9);
            String key8 = AESCrypt.decrypt(key7, dev8);
            String key9 = AESCrypt.decrypt(key8, dev7);
            String key10 = AESCrypt.decrypt(key9, dev6);
            // Decrypting the input comes last, so a bad input fails only after the full chain has
            // run.
            String key11 = AESCrypt.decrypt(key10, restoredPayload);

            // The String overload of putExtra is used; an extra already present under name is
            // replaced. A null intent throws here and is caught, so the caller gets no signal.
            intent.putExtra(name, key11);
        } catch (Exception ignored) { }
    }

    /**
     * Decodes encoded as an image address and loads it into imageView with Glide. On any decrypt
     * failure, no load is started. A null encoded throws before the try block.
     */
    public static void setDecryptionImageURL(String encoded, ImageView imageView, Context context) {
        // Same seed and key chain as the other methods.
        String reversedSeed = new StringBuilder("==wjkb5Pqo2Yz").reverse().toString();
        String seedCipher = "F6TlrvKlm5Q" + reversedSeed;

        // Same marker strip as the other methods; the null case throws before the try, as the
        // method comment notes.
        String payload = encoded.replaceFirst("Encrypted by Nolan ", "");
        StringBuilder reversedBuilder = new StringBuilder(payload);
        String restoredPayload = reversedBuilder.reverse().toString();
        try {
            // Identical chain again; only the last line of this method differs from the text-view
            // version.
            String key0 = AESCrypt.decrypt("DevcloperURL", seedCipher);

            String crypt1 = new StringBuilder("=IGGK4Ltwub5QVb6WT").reverse().toString();
            String real1 = "iA3cE3U9ocrVpwwUGct14J3x5L" + crypt1;
            String dev1 = AESCrypt.decrypt(key0, real1);

            String crypt2 = new StringBuilder("nlSiIKiNFt5w8Nt4LuOadGMRG8Dqw+CE4Z3t").reverse().toString();
            String real2 = "cThiu0nHvo4Bn7gYWjpV0Oz28kZt" + crypt2;
            String dev2 = AESCrypt.decrypt(key0, real2);

            String crypt3 = new StringBuilder("VaPc31ImZ1lzEND12WjHApeQWnfHb0811GP5/9").reverse().toString();
            String real3 = "RB5jPSd9sDReBPcGqNS24qeoYh" + crypt3;
            String dev3 = AESCrypt.decrypt(key0, real3);

            String crypt4 = new StringBuilder("8fZCyulCd8uNLj5x8VzOTRpm4Q4cMlcXzvIjsHJcu").reverse().toString();
            String real4 = "vObWsM358gc1tWmnDKg2MLK" + crypt4;
            String dev4 = AESCrypt.decrypt(key0, real4);

            String crypt5 = new StringBuilder("=Qqr4WAfsciuczHMLg4HGYhu6s").reverse().toString();
            String real5 = "lv89tKTaHK/BP5k8Nd" + crypt5;
            String key1 = AESCrypt.decrypt(key0, real5);

            // Each result is the key for the next decryption step.
            String key2 = AESCrypt.decrypt(key1, dev4);
            String key3 = AESCrypt.decrypt(key2, dev3);
            String key4 = AESCrypt.decrypt(key3, dev2);

            String crypt6 = new StringBuilder("=0AU4fjp3bJBMxkDTaqZfET7W2MonoPa").reverse().toString();
            String real6 = "q/ylVGWvhP3V" + crypt6;
            String dev5 = AESCrypt.decrypt(key4, dev1);

            String key5 = AESCrypt.decrypt(dev5, real6);

            String crypt7 = new StringBuilder("=Y9Gv4JSeTVx7Yk675Qvye887AWsF6sZMbVjf8tM00UpxPJ1S48OEEv261ckWJAN8GXwxnX").reverse().toString();
            String real7 = "8k3PUfhrMkP/XGdpLlejy2QCa3W5B/0hXmCDc" + crypt7;
            String dev6 = AESCrypt.decrypt(key5, real7);

            String crypt8 = new StringBuilder("1rH+YsoANEv8nIM6uEYnvCMJYwn2UdNHMMNISIr").reverse().toString();
            String real8 = "djUWHDM3eUB/ICEfun7Ggw4Ar" + crypt8;
            String dev7 = AESCrypt.decrypt(key5, real8);

            String crypt9 = new StringBuilder("xMTy/vzZj2b9dlcZ7XssUrs7sz6Mzv5cAZE").reverse().toString();
            String real9 = "mitQTskFKRToEy2UFeY1yTAqz14tw" + crypt9;
            String dev8 = AESCrypt.decrypt(key5, real9);

            String crypt10 = new StringBuilder("=QJKBTYw3B2MGWlg1RKFpZjMU46JVDb8QE4pHKdnt9X9soJ3pCqcUVy/").reverse().toString();
            String real10 = "wXBHXan6APz0+lDmFVBkMa7AjbkPw6QZVJmLf+oMK7ZxvVKYfEmJ" + crypt10;
            String dev9 = AESCrypt.decrypt(key5, real10);

            String crypt11 = new StringBuilder("6XCBUQujxjUNuSJI0GtRiM+jfJv8pJqmyUnpFZaK/").reverse().toString();
            String real11 = "+GkLzeCH3afRy8quRNLrr5G" + crypt11;
            String key6 = AESCrypt.decrypt(key5, real11);
            String key7 = AESCrypt.decrypt(key6, dev9);
            String key8 = AESCrypt.decrypt(key7, dev8);
            String key9 = AESCrypt.decrypt(key8, dev7);
            String key10 = AESCrypt.decrypt(key9, dev6);
            // The decoded text is taken as an address; nothing checks that it is one before it
            // reaches Uri.parse.
            String key11 = AESCrypt.decrypt(key10, restoredPayload);

            // Uri.parse does not validate its input, so text that is not an address still starts a
            // load. Glide loads asynchronously, so a failed fetch happens after this method
            // returns and is not caught here; only exceptions thrown while the request is being
            // set up reach the catch.
            Glide.with(context).load(Uri.parse(key11)).into(imageView);
        } catch (Exception ignored) { }
    }
    /**
     * Same as setDecryptionImageURL, but placeholder is passed to Glide as a placeholder resource id.
     * On decrypt failure, not even the placeholder is set, because the Glide call is never
     * reached.
     */
    public static void setDecryptionImageURLWithPlaceHolder(String encoded, int placeholder, ImageView imageView, Context context) {
        // Same seed and key chain as the other methods; a change to any constant must be copied
        // here too.
        String reversedSeed = new StringBuilder("==wjkb5Pqo2Yz").reverse().toString();
        String seedCipher = "F6TlrvKlm5Q" + reversedSeed;

        // Same marker strip and reversal as the other methods.
        String payload = encoded.replaceFirst("Encrypted by Nolan ", "");
        StringBuilder reversedBuilder = new StringBuilder(payload);
        String restoredPayload = reversedBuilder.reverse().toString();
        try {
            // Chain copied unchanged from the text-view method.
            String key0 = AESCrypt.decrypt("DevcloperURL", seedCipher);

            String crypt1 = new StringBuilder("=IGGK4Ltwub5QVb6WT").reverse().toString();
            String real1 = "iA3cE3U9ocrVpwwUGct14J3x5L" + crypt1;
            String dev1 = AESCrypt.decrypt(key0, real1);

            String crypt2 = new StringBuilder("nlSiIKiNFt5w8Nt4LuOadGMRG8Dqw+CE4Z3t").reverse().toString();
            String real2 = "cThiu0nHvo4Bn7gYWjpV0Oz28kZt" + crypt2;
            String dev2 = AESCrypt.decrypt(key0, real2);

            String crypt3 = new StringBuilder("VaPc31ImZ1lzEND12WjHApeQWnfHb0811GP5/9").reverse().toString();
            String real3 = "RB5jPSd9sDReBPcGqNS24qeoYh" + crypt3;
            String dev3 = AESCrypt.decrypt(key0, real3);

            String crypt4 = new StringBuilder("8fZCyulCd8uNLj5x8VzOTRpm4Q4cMlcXzvIjsHJcu").reverse().toString();
            String real4 = "vObWsM358gc1tWmnDKg2MLK" + crypt4;
            String dev4 = AESCrypt.decrypt(key0, real4);

            String crypt5 = new StringBuilder("=Qqr4WAfsciuczHMLg4HGYhu6s").reverse().toString();
            String real5 = "lv89tKTaHK/BP5k8Nd" + crypt5;
            String key1 = AESCrypt.decrypt(key0, real5);

            // Each result is the key for the next decryption step.
            String key2 = AESCrypt.decrypt(key1, dev4);
            String key3 = AESCrypt.decrypt(key2, dev3);
            String key4 = AESCrypt.decrypt(key3, dev2);

            String crypt6 = new StringBuilder("=0AU4fjp3bJBMxkDTaqZfET7W2MonoPa").reverse().toString();
            String real6 = "q/ylVGWvhP3V" + crypt6;
            String dev5 = AESCrypt.decrypt(key4, dev1);

            String key5 = AESCrypt.decrypt(dev5, real6);

            String crypt7 = new StringBuilder("=Y9Gv4JSeTVx7Yk675Qvye887AWsF6sZMbVjf8tM00UpxPJ1S48OEEv261ckWJAN8GXwxnX").reverse().toString();
            String real7 = "8k3PUfhrMkP/XGdpLlejy2QCa3W5B/0hXmCDc" + crypt7;
            String dev6 = AESCrypt.decrypt(key5, real7);

            String crypt8 = new StringBuilder("1rH+YsoANEv8nIM6uEYnvCMJYwn2UdNHMMNISIr").reverse().toString();
            String real8 = "djUWHDM3eUB/ICEfun7Ggw4Ar" + crypt8;
            String dev7 = AESCrypt.decrypt(key5, real8);

            String crypt9 = new StringBuilder("xMTy/vzZj2b9dlcZ7XssUrs7sz6Mzv5cAZE").reverse().toString();
            String real9 = "mitQTskFKRToEy2UFeY1yTAqz14tw" + crypt9;
            String dev8 = AESCrypt.decrypt(key5, real9);

            String crypt10 = new StringBuilder("=QJKBTYw3B2MGWlg1RKFpZjMU46JVDb8QE4pHKdnt9X9soJ3pCqcUVy/").reverse().toString();
            String real10 = "wXBHXan6APz0+lDmFVBkMa7AjbkPw6QZVJmLf+oMK7ZxvVKYfEmJ" + crypt10;
            String dev9 = AESCrypt.decrypt(key5, real10);

            String crypt11 = new StringBuilder("6XCBUQujxjUNuSJI0GtRiM+jfJv8pJqmyUnpFZaK/").reverse().toString();
            String real11 = "+GkLzeCH3afRy8quRNLrr5G" + crypt11;
            String key6 = AESCrypt.decrypt(key5, real11);
            String key7 = AESCrypt.decrypt(key6, dev9);
            String key8 = AESCrypt.decrypt(key7, dev8);
            String key9 = AESCrypt.decrypt(key8, dev7);
            String key10 = AESCrypt.decrypt(key9, dev6);
            // key11 is the decoded address; as in the other image method, nothing checks its form.
            String key11 = AESCrypt.decrypt(key10, restoredPayload);

            // Unlike setDecryptionImageURL, the text is passed to Glide as a String and not parsed
            // into a Uri first, so Glide interprets it itself. The placeholder shows only while
            // this load runs; an image failure after that is asynchronous and not caught here.
            Glide.with(context).load(key11).placeholder(placeholder).into(imageView);
        } catch (Exception ignored) { }
    }



}
