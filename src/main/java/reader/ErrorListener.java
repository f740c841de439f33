/*
 * Hands each o_2 passed to b to ReaderListener.handler inside a posted D_2 runnable.
 */
package reader;

import N1.D_2;

import com.uhf.api.cls.o_2;

public final class ErrorListener implements com.uhf.api.cls.c {

  @Override
  public void b(o_2 errorReadList) {
    Runnable tagNotify = new D_2(this, errorReadList);
    ReaderListener.handler.post(tagNotify);
  }
}
