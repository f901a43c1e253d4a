package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StatusTextAction implements ActionListener {
    final StatusPanel owner;
    private static final String text;

    StatusTextAction(StatusPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Utils.display(text);
    }

    static {
        char[] chars = "".toCharArray();
        int i = 0;

        while (i < chars.length) {
            chars[i] = (char) (chars[i] ^ '\'' ^ (i % 7 != 0 ? (i % 7 != 1 ? (i % 7 != 2 ? (i % 7 != 3 ? (i % 7 != 4 ? (i % 7 != 5 ? '2' : '\u001b') : 'w') : '|') : ')') : '\u0001') : '?'));
            ++i;
        }

        text = (new String(chars)).intern();
    }

}
