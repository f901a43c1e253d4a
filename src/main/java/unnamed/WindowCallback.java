package unnamed;

/** What AirRegistry.forEach hands each registered window to. */
interface WindowCallback {
  void accept(MainWindow air);
}
