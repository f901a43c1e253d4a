package unnamed;

/** Takes a row's hover style away once the pointer has left it. */
class ExitTask extends DelayedUpdateTask {
  ExitTask(ItemRow row) {
    super(row);
  }
}
