// Stands in for the WheelView widget library (com.contrarywind), which no registry here serves: the one member the
// picker's configuration names, its divider kinds.
package com.contrarywind.view;

public class WheelView {

    public enum DividerType { FILL }
}
