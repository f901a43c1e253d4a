package unnamed;

class EnabledStateListener implements EventObserver {
    final OutputPanel owner;

    EnabledStateListener(OutputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BaseRecord event) {
        int[] flags = WelcomePanel.getFlags();
        int count = event.getCount();

        done:
        {
            if (count == BaseRecord.archiveCode) {
                owner.clearButton.setEnabled(false);
                if (flags == null) {
                    break done;
                }
            }

            if (count == BaseRecord.restoreCode) {
                owner.clearButton.setEnabled(true);
            }
        }

    }
}
