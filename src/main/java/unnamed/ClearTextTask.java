/*
 * Runnable that empties the owner handler's text field, reached through
 * FilterHandler.getTextField, when run.
 */
package unnamed;

class ClearTextTask implements Runnable {
    final FilterHandler owner;

    ClearTextTask(FilterHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        FilterHandler.getTextField(this.owner).setText("");
    }
}
