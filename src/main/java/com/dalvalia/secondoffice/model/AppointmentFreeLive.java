/*
 * Carries a single boolean, fixed by the constructor and changeable through setAppointment. There
 * is no no-argument constructor, so the flag must be given when the object is created.
 */
package com.dalvalia.secondoffice.model;

public class AppointmentFreeLive {

    private boolean isAppointment;

    public AppointmentFreeLive(boolean isAppointment){
        this.isAppointment = isAppointment;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }
}
