package unnamed;

class EnabledStateListener implements EventObserver {
    final OutputPanel owner;

    EnabledStateListener(OutputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BaseRecord event) {
        int[] buffer = WelcomePanel.getFlags();
        int count = event.getCount();

        done:
        {
            int type = count;
            int[] flags = buffer;
            if (count == BaseRecord.archiveCode) {
                owner.clearButton.setEnabled(false);
                if (flags == null) {
                    break done;
                }
            }

            if (type == BaseRecord.restoreCode) {
                owner.clearButton.setEnabled(true);
            }
        }

    }
}
