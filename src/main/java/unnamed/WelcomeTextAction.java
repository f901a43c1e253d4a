/*
 * Listener that passes a fixed message through Utils.expand and shows the result with
 * Utils.display; the message is built once, in the static initializer.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WelcomeTextAction implements ActionListener {
    private static final String text;
    final WelcomePanel owner;

    WelcomeTextAction(WelcomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Utils.display(Utils.expand(text));
    }

    static {
        char[] chars = "".toCharArray();
        int i = 0;

        // the first character is decoded before the length is checked
        if (chars.length > 0) do {
            // Each character is XORed with a fixed value and with one of seven values chosen by
            // its position modulo 7, so the pattern repeats every seven characters.
            chars[i] = (char) (chars[i] ^ 'X' ^ (i % 7 != 0 ? (i % 7 != 1 ? (i % 7 != 2 ? (i % 7 != 3 ? (i % 7 != 4 ? (i % 7 != 5 ? '\u0018' : '6') : '6') : '4') : '<') : 'Q') : 'i'));
            ++i;
        } while (i < chars.length);

        text = (new String(chars)).intern();
    }
}
