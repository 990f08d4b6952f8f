/*
 * Adapts a TaskOwner to Runnable by calling its runTask() from run().
 */
package unnamed;

class OwnerRunnable implements Runnable {
    final TaskOwner owner;

    OwnerRunnable(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.runTask();
    }
}
