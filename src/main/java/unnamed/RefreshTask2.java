package unnamed;

class RefreshTask2 implements Runnable {
    final WelcomePanel owner;

    RefreshTask2(WelcomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateContent();
    }
}
