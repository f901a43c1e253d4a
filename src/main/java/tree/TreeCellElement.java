package tree;

import unnamed.RendererLabel;

/** The component a tree cell renderer paints a row with. */
public class TreeCellElement extends RendererLabel {
  private static final long serialVersionUID = 1L;
}
