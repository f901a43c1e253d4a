/*
 * Observer that reads the event's count as a kind code. It disables the owner's clear button for
 * archiveCode and enables it for restoreCode, and leaves the button unchanged for other kinds.
 */
package unnamed;

class EnabledStateListener implements EventObserver {
    final OutputPanel owner;

    EnabledStateListener(OutputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BaseRecord event) {
        int[] flags = WelcomePanel.getFlags();
        int kind = event.getCount();

        done:
        {
            if (kind == BaseRecord.archiveCode) {
                owner.clearButton.setEnabled(false);
                if (flags == null) {
                    break done;
                }
            }

            if (kind == BaseRecord.restoreCode) {
                owner.clearButton.setEnabled(true);
            }
        }

    }
}
