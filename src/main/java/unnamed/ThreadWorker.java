/*
 * Loads a tab's document content on a worker thread. It marks the tab as running and names the
 * thread after the loader. On a successful load it refreshes and focuses the editor, then saves.
 * The finally block releases the loader, clears the running flag and re-attaches the tab's key
 * listener, whether the load succeeded or threw.
 */
package unnamed;

class ThreadWorker implements Runnable {

    final TabObject owner;
    int attempt;
    private static final String threadPrefix;

    public ThreadWorker(TabObject owner, int attempt) {
        this.owner = owner;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        try {
            owner.running.set(true);
            TabObject peer = owner.peer;
            DocumentItem item = TabObject.getLoader(owner).getItem();
            Thread.currentThread().setName(threadPrefix + TabObject.getLoader(owner).getName());
            // The attempt number and the tab's timeout are handed to the loader; refresh, focus
            // and save happen only when load returns true.
            if (TabObject.getLoader(owner).load(owner.keyListener, peer, item, owner.contents, attempt, owner.timeout)) {
                owner.editor.refresh();
                owner.editor.requestFocusInWindow();
                TabObject.getSaver(owner).save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Release failures are swallowed so the running flag is still cleared and the key
                // listener still re-attached.
                TabObject.getLoader(owner).release();
            } catch (Exception e) {
            }
            owner.running.set(false);
            owner.editor.addKeyListener(owner.keyListener);
        }
    }

    static {
        // Builds threadPrefix by XORing each character with 75 combined with its position key from
        // keyAt, then interning the result.
        final char[] v0 = "".toCharArray();
        final int v1 = v0.length;
        final int v3 = 75;
        int v4 = 0;
        if (v1 == 1) {
            v0[v4] = (char) (v0[v4] ^ (v3 ^ keyAt(v4)));
            v4++;
        }
        while (v4 < v1) {
            v0[v4] = (char) (v0[v4] ^ (v3 ^ keyAt(v4)));
            v4++;
        }
        threadPrefix = new String(v0).intern();
    }

    /**
     * Picks one of seven fixed keys by index modulo 7; for example, index 9 gives 9 % 7 = 2, which
     * returns 52.
     */
    private static int keyAt(int index) {
        switch (index % 7) {
            case 0:
                return 43;
            case 1:
                return 73;
            case 2:
                return 52;
            case 3:
                return 1;
            case 4:
                return 125;
            case 5:
                return 8;
            default:
                return 51;
        }
    }
}
