package A3;

import app.platform.DispatchHandler;

import J3.p_2;

import K3.n_2;

/**
 * A method call handler chosen by kind, holding its owner (or, for the settings cache, its file)
 * in Y.
 */
public final class i_2 implements n_2 {

  public final int kind;
  public final Object Y;

  public i_2(int kind, Object y) {
    this.kind = kind;
    this.Y = y;
  }

  @Override
  public void d(DispatchHandler call, p_2 reply) {
    switch (kind) {
      default -> reply.b();
    }
  }
}
