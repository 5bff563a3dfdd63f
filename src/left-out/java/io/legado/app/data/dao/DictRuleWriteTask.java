/*
 * Packs a DictRuleDao_Impl and a rule array into a function of an SQLiteConnection. caseIndex
 * decides whether the rules are updated, deleted or inserted when the connection arrives.
 */
package io.legado.app.data.dao;

import androidx.sqlite.SQLiteConnection;

import io.legado.app.data.entities.DictRule;
import kotlin.jvm.functions.Function1;

public final class DictRuleWriteTask implements Function1 {
  /**
   * 0 means update and 1 means delete. Any other value, including negatives, means insert.
   */
  public final int caseIndex;

  public final DictRuleDao_Impl dao;

  public final DictRule[] rules;

  public DictRuleWriteTask(final DictRuleDao_Impl dao, final DictRule[] rules,
      final int caseIndex) {
    this.caseIndex = caseIndex;
    this.dao = dao;
    this.rules = rules;
  }

  @Override
  public final Object invoke(final Object connection) {
    switch(caseIndex) {
      case 0:
      return DictRuleDao_Impl.updateRules(this.dao, this.rules, (SQLiteConnection) connection);
      case 1:
      return DictRuleDao_Impl.deleteRules(this.dao, this.rules, (SQLiteConnection) connection);
      default:
      // Insert sits in the default branch, so an unexpected index writes rows instead of failing.
      return DictRuleDao_Impl.insertRules(this.dao, this.rules, (SQLiteConnection) connection);
    }
  }
}
