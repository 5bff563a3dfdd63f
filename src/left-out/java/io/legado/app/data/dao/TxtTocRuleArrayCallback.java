/*
 * Pairs a TxtTocRuleDao_Impl with a rule array and delays the work until an SQLiteConnection is
 * supplied. caseIndex then picks one of three static DAO methods.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.TxtTocRule;
import kotlin.jvm.functions.Function1;

public final class TxtTocRuleArrayCallback implements Function1 {
  /**
   * 0 goes to runWithRules and 1 to executeWithRules. Any other value goes to performWithRules.
   */
  public final int caseIndex;

  public final TxtTocRuleDao_Impl dao;

  public final TxtTocRule[] rules;

  public TxtTocRuleArrayCallback(final TxtTocRuleDao_Impl dao, final TxtTocRule[] rules, final int caseIndex) {
    this.caseIndex = caseIndex;
    this.dao = dao;
    this.rules = rules;
  }

  @Override
  public final Object invoke(final Object connection) {
    switch(caseIndex) {
      case 0:
      // A wrong argument type makes this cast throw ClassCastException.
      return TxtTocRuleDao_Impl.runWithRules(this.dao, this.rules, (SQLiteConnection) connection);
      case 1:
      return TxtTocRuleDao_Impl.executeWithRules(this.dao, this.rules, (SQLiteConnection) connection);
      default:
      return TxtTocRuleDao_Impl.performWithRules(this.dao, this.rules, (SQLiteConnection) connection);
    }
  }
}
