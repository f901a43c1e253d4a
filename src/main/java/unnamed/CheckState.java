package unnamed;

/** The state of a TriStateCheckBox. */
public enum CheckState {
  unchecked, checked, mixed
}
